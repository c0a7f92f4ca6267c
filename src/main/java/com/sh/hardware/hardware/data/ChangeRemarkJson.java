/*
 * Request body of the user id and new signature; it has no getters, so only serialisation reads
 * the fields.
 */
package com.sh.hardware.hardware.data;

/**
 * Body of updateUserSignature.
 */
public class ChangeRemarkJson {
    private String userId;
    private String signature;

    public ChangeRemarkJson(String userId, String signature) {
        this.userId = userId;
        this.signature = signature;
    }
}
