package com.drabefen.nativeapi.adaptor;

/**
 * Entry of the room's document tree: fileType 0 = folder, 2 = file, 4 = root folder.
 */
public class FileListItem {
    public String guidFile;
    /**
     * Points to the guidFile of the containing folder, which is how the tree is built.
     */
    public String guidParent;
    public String fileDisplayName;
    public String fileExName;
    public long fileType;
}
