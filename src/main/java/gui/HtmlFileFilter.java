package gui;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/** 
 * 
 * @Title: HtmlFileFilter.java 
 * @Package gui 
 * @Description: Accept directories and files with a given extension
 */
public final class HtmlFileFilter extends FileFilter {
    private String extension;
    private String description;

    /**
     * Construct a file filter by specifying its extension and description
     * @param extension
     * @param description
     */
    public HtmlFileFilter(String extension, String description) {
        this.extension = extension;
        this.description = description;
    }

    @Override
    public final boolean accept(File f) {
        String temp = f.getName().toLowerCase();
        // Case-insensitive suffix match with the dot added: extension "html" accepts "Page.HTML"
        // but not "page.xhtml". Directories always pass so the chooser can navigate.
        return temp.endsWith("." + extension.toLowerCase()) || f.isDirectory();
    }

    @Override
    public final String getDescription() {
        return this.description;
    }
}
