/*
 * Empty class with no fields or methods.
 */
package com.obnofen.api.bean;

public class LocationRequsterBean {
}
