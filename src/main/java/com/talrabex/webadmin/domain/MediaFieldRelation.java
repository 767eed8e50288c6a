package com.talrabex.webadmin.domain;

/**
 * Named only by code that nothing runs; webadmin does not use it, so it holds nothing.
 */
public class MediaFieldRelation {
}
