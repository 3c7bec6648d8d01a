package com.garrenex.person.bean;

/**
 * Value type of JobDetailsViewModel's result LiveData; nothing reads a member of it.
 */
public class ResultBean {
}
