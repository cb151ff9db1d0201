// Stand-in for the account library's profile property (no registry serves it): a name, a value and its signature, if signed.
package com.mojang.authlib.properties;

/**
 * Unlike authlib's Property, no getName: the name is stored but never read.
 */
public class Property {
    private final String name;
    private final String value;
    private final String signature;

    public Property(String name, String value) {
        this(name, value, null);
    }

    public Property(String name, String value, String signature) {
        this.name = name;
        this.value = value;
        this.signature = signature;
    }

    public String getValue() {
        return value;
    }

    public String getSignature() {
        return signature;
    }

    public boolean hasSignature() {
        return signature != null;
    }
}
