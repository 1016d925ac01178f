// Stand-in for the gzuliyujiang WheelPicker library's CountyEntity in this project: one county
// (code and name) read from the address JSON.
package com.github.gzuliyujiang.wheelpicker.entity;

public class CountyEntity {
    private final String code;
    private final String name;

    public CountyEntity(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
