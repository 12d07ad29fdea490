/*
 * Serializable holder of what an exam's QR code yields, an int id, a theme and a principal, so the
 * whole result can be written through Java serialization.
 */
package com.brirotix.xbb.enties;

import java.io.Serializable;

/**
 * An exam's QR code.
 */
public class ScanResultEntity implements Serializable {
    private int id;
    private String theme;
    private String principal;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public String getPrincipal() {
        return principal;
    }

    public void setPrincipal(String principal) {
        this.principal = principal;
    }
}
