/*
 * Empty marker class with no fields, usable only as a type.
 */
package com.tv.dramaflix.data.model;

public final class UnlockTipsEvent {


}
