package com.obdeza.granth.services;

/**
 * Only constructed by its callers, which make their requests through Retrofit.
 */
public class JSONParser {
}
