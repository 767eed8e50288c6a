package com.talrabex.webadmin.domain;

/**
 * Named only by code that nothing runs; no job of webadmin uses it, so it holds nothing.
 */
public class MediaFieldStandard {
}
