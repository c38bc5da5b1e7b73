package com.pb.spectrum.iosdk.datasource.stream;

import com.g1.dcg.stage.sort.TrimType;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracks trimmers to columns.
 */
public class ColumnTrimmer
{

    /**
     * Singleton Trimmers for the simple cases
     */
    private static Map<TrimType, Trimmer> trimmers;

    /**
     * Shared stateless trimmers, one for NONE and one for TRIM. Other TrimType values have no
     * entry here.
     */
    static
    {
        trimmers = new HashMap<TrimType, Trimmer>();
        trimmers.put(TrimType.NONE, new Trimmer()
        {
            @Override
            public String trim(String value)
            {
                return value;
            }
        });

        trimmers.put(TrimType.TRIM, new Trimmer()
        {
            @Override
            public String trim(String value)
            {
                // Null passes through as null instead of failing.
                return (value != null ? value.trim() : null);
            }
        });
    }


    /**
     * The tracked Trimmers
     */
    private Map<String, Trimmer> columnTrimmers = new HashMap<String, ColumnTrimmer.Trimmer>();


    /**
     * Constructor
     *
     * @param columns The set of columns mapped to their respective desired TrimType
     */
    public ColumnTrimmer(Map<String, TrimType> columns)
    {
        if (columns != null)
        {
            // A TrimType with no shared trimmer, or a null one, stores null here. getTrimmer then
            // falls back to NONE.
            for (String column : columns.keySet())
            {
                // Stash the trimmer for the column
                columnTrimmers.put(column, trimmers.get(columns.get(column)));
            }
        }
    }


    /**
     * Returns the {@link Trimmer} implementation to use on the given column.
     *
     * @param column The column to get the {@link Trimmer} for
     * @return A {@link Trimmer}. The trimmer returned will return the trim
     * value mapped to the given column. If none was explicitly set, the
     * {@link Trimmer} returned will return the value with no trimming.
     */
    public Trimmer getTrimmer(String column)
    {
        Trimmer trimmer = this.columnTrimmers.get(column);
        // Unknown columns and unmapped trim types both get the NONE trimmer, so the result is
        // never null.
        return (trimmer != null ? trimmer : trimmers.get(TrimType.NONE));
    }


    /**
     * Trims a value
     */
    public interface Trimmer
    {
        /**
         * Performs trimming action.
         *
         * @param value The value to trim
         * @return A trimmed value
         */
        public String trim(String value);
    }
}
