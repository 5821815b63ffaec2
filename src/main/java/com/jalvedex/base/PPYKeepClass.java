/*
 * Empty marker interface; PPYIABInterfaceBase implements it with no extra methods.
 */
package com.jalvedex.base;

public interface PPYKeepClass{
}
