package com.garrenex.person.response;

/**
 * Reply type of NetworkService's getNewsList call, which no screen makes; it has no members the app reads.
 */
public class NewNewsResponse {
}
