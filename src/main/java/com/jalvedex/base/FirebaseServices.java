/*
 * Declares an empty public class with no fields or methods.
 */
package com.jalvedex.base;

public class FirebaseServices {
}
