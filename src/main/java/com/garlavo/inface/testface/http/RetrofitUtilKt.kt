package com.garlavo.inface.testface.http
