/*
 * Empty final class with no fields or methods, usable only as a type.
 */
package com.tv.dramaflix.data.model;

public final class VideoHeader {

}
