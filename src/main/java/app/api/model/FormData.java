/*
 * Collects key and value pairs in insertion order and splits them for upload. getFiles returns the
 * File values, while toParams builds a DataMap2 of every other keyed value, each passed through
 * CryptoUtil encode.
 */
package app.api.model;

import app.api.util.CryptoUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FormData
{

    private class FormEntry
    {

        String key;
        Object value;
        /**
         * The constructor sets this to true for every entry, so toParams encodes each value.
         */
        boolean encoded;

        FormEntry(String key, Object value)
        {
            this.key = key;
            this.value = value;
            encoded = true;
        }

        @Override
        public String toString()
        {
            return key + ":" + value;
        }

    }

    private List<FormEntry> entries;

    public FormData()
    {
        entries = new ArrayList<FormEntry>();
    }

    public void add(String key, Object value)
    {
        FormData.FormEntry entry = new FormData.FormEntry(key, value);

        entries.add(entry);
    }

    public File[] getFiles()
    {
        List<File> filelist = new ArrayList<File>();

        for (FormEntry entry : entries)
        {
            if (entry.value instanceof File)
            {
                filelist.add((File) entry.value);
            }
        }

        // Entries with a null key are still included here, unlike in toParams.
        return filelist.toArray(new File[filelist.size()]);
    }

    public DataMap2 toParams()
    {
        DataMap2 params = new DataMap2();

        for (FormEntry entry : entries)
        {
            if (entry.key != null)
            {
                if (entry.value instanceof File)
                {
                    continue;
                }

                // Example: add("a", "x"), add("photo", file), add(null, "y") yields one param, a,
                // holding the encoded "x"; a later entry with the same key overwrites the earlier
                // one.
                String value = entry.encoded ? CryptoUtil.getInstance().encode(entry.value) : (String) entry.value;

                params.put(entry.key, value);
            }
        }

        return params;
    }

    @Override
    public String toString()
    {
        return entries.toString();
    }

}
