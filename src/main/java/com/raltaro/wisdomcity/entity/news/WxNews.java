package com.raltaro.wisdomcity.entity.news;

/** A page of official-account pushes. */
public class WxNews {
}
