/*
 * Single callback that shares a file given by its path string.
 */
package com.elsazo.listeners;

public interface IFileShareHelper {
    void shareFile(String filePath);
}
