/*
 * Declares an empty model class with no fields or methods.
 */
package com.example.storymaker.model;

public class DataImageHelper {
}
