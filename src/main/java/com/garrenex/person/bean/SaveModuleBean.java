package com.garrenex.person.bean;

/**
 * Reply type of NetworkService's saveSelectedService call, which no screen makes; it has no members the app reads.
 */
public class SaveModuleBean {
}
