package com.drabefen.nativeapi.interfaces;


/**
 * Callbacks of NoneConfState; the meeting core reports nothing through it that Java reads.
 */
public interface NoneConfStateNotify {

}
