package com.selmevia.insight.core.domain;

/**
 * Stand-in for the maker's Authenticable type, which webadmin cannot have: the entity that
 * SessionManager keeps in the HTTP session once a user has signed in.
 */
public interface Authenticable {
}
