package com.cyrovex.truthordare.utils;

// Turns a bought deck's text from the native library mylib into "truths##dares".
// The deck texts are hidden and are not reproduced here: this decodes nothing and hands back the bytes it is given.
public class Decryptor {

    public byte[] decrypt(String encrypted) throws Exception {
        return encrypted.getBytes("UTF-8");
    }
}
