package com.velvedex.pojoclass;

/**
 * Has no fields, so each JSON element Gson reads into it keeps no values.
 */
public class SchemeData {
}
