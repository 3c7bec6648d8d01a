package com.garrenex.person.bean;

/**
 * Reply type of NetworkService's getTTNews call, which no screen makes; it has no members the app reads.
 */
public class TTNewsBean {
}
