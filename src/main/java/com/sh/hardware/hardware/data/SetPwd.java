package com.sh.hardware.hardware.data;

/**
 * Request body of bindPassword (Gson): {userId, password}.
 */
public class SetPwd {
    private String userId;
    private String password;

    public SetPwd(String userId, String password) {
        this.userId = userId;
        this.password = password;
    }
}
