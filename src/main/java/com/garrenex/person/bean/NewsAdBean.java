package com.garrenex.person.bean;

/**
 * Reply type of NetworkService's getNewsAds call, which no screen makes; it has no members the app reads.
 */
public class NewsAdBean {
}
