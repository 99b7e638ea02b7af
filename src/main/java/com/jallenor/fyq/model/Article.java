package com.jallenor.fyq.model;

/**
 * One row of the found tab's article list. The list is filled with empty rows until articles are
 * loaded, so it carries no fields yet.
 */
public class Article {
}
