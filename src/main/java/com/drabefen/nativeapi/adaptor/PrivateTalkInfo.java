package com.drabefen.nativeapi.adaptor;

/**
 * Private talk state the meeting core reports (onProprcessUserPrivateTalkState).
 */
public class PrivateTalkInfo {

}
