/*
 * Entry point class whose main method ignores its arguments and returns immediately.
 */
package com.lorsavan.javase;

public class main {

    public static void main(String[] args) {
    }
}
