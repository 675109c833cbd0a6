/*
 * Holds the signature, nonce string and timestamp fields that the request models extending it
 * share.
 */
package com.talvira.businesssecretary.model.request;

public class BSBaseRequest {
    private static final long serialVersionUID = -5809782578272943412L;
    public String Signature;
    public String Noncestr;
    public String Timestamp;
}
