/*
 * Holds a registration's phone number and password as plain Strings; the field name telphone has
 * the same spelling as UserEntity's.
 */
package com.brirotix.xbb.enties;

/**
 * The "user" object of a registration.
 */
public class RegisterEntity {
    private String telphone;
    private String password;

    public String getTelphone() {
        return telphone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
