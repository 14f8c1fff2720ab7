package com.velvedex;

/**
 * Only a field type: the data card screen declares one and never uses it.
 */
public class RecyclerViewAdapter {
}
