package com.zs.easy.imgcompress;

public final class R {
    public static final class drawable {
        private drawable() {}

        public static final int qulati = 2131165476;
    }

    public static final class string {
        private string() {}

        public static final int app_name = 2131820575;
    }

    private R() {}

}
