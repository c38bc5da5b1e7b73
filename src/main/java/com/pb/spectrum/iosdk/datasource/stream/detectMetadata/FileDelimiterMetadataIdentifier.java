package com.pb.spectrum.iosdk.datasource.stream.detectMetadata;

import com.pb.spectrum.iosdk.datasource.util.SeparatorUtil;
import com.pb.spectrum.productsdk.api.separator.Separator;
import com.pb.spectrum.productsdk.api.separator.SeparatorManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class FileDelimiterMetadataIdentifier implements MetadataIdentifier{
    private Log log = LogFactory.getLog(getClass());
    private SeparatorManager separatorManager;
    private static List<Character> RegexSpecialCharacters = Arrays.asList(new Character[]{'\\', '[', '^', '$', '.', '|', '?', '*', '+', ')', '(', '}', '{', '#'});

    public void setSeparatorManager(SeparatorManager separatorManager) {
        this.separatorManager = separatorManager;
    }

    public void prepareMetadata(InputStream inputStream, Map<String, Serializable> fileMetadata) {

        try {
            Map<String, String> fieldSeparators = new LinkedHashMap<>();
            for(Separator separator: separatorManager.getFieldSeparators())
                fieldSeparators.put(separator.getKey().getName(), SeparatorUtil.delimiterToString(separator.getValue()));

            String encoding = (String) fileMetadata.get(KEY_ENCODING);
            String textQualifier = (String) fileMetadata.get(KEY_QUALIFIER);
            InputStreamReader inputStreamReader;
            if(null!=encoding)
                inputStreamReader = new InputStreamReader(inputStream, encoding);
            else
                inputStreamReader = new InputStreamReader(inputStream);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader)

            ;

            List<String> firstFiftyRecords = getFirstFiftyRecords(bufferedReader);
            char qualifier = '\u0000';
            if (null != textQualifier && !textQualifier.isEmpty() && !"NONE".equals(textQualifier)) {
                qualifier = textQualifier.charAt(0);
            }
            Map<String, Integer> delimitersMaxSplitOccurrence = new HashMap<>();
            for (Map.Entry<String,String> delimEntry : fieldSeparators.entrySet()) {
                final String delim = delimEntry.getValue();
                String pattern = delim;
                String escapedDelimiter = sanitizeRegexPattern(delim, delim, qualifier);
                String escapedQualifier = sanitizeRegexPattern(String.valueOf(qualifier), delim, qualifier);


                if (qualifier != '\u0000') {
                    // Split only on delimiters followed by an even number of qualifiers, i.e. outside qualified text
                    pattern = String.format("[%s](?=([^%s]*%s[^%s]*%s)*[^%s]*$)", escapedDelimiter, escapedQualifier, escapedQualifier,
                            escapedQualifier, escapedQualifier, escapedQualifier);
                } else {
                    pattern = String.format("[%s]", escapedDelimiter);
                }
                delimitersMaxSplitOccurrence.put(delimEntry.getValue(), getDelimiterMaxSplitOccurrence(firstFiftyRecords, pattern));
            }

            if (delimitersMaxSplitOccurrence.size() > 0 && delimitersMaxSplitOccurrence.entrySet().stream().sorted(Map.Entry.<String,Integer>comparingByValue().reversed()).limit(1).collect(Collectors.toList()).get(0).getValue() > 0) {
                fileMetadata.put(KEY_DELIMITER, delimitersMaxSplitOccurrence.entrySet().stream().sorted(Map.Entry.<String,Integer>comparingByValue().reversed()).limit(1).collect(Collectors.toList()).get(0).getKey());
                fileMetadata.put(KEY_RECORD_TYPE, VALUE_DELIMITED);
            }
        }
        catch(IOException e) {
            log.info(String.format("Unable to fetch metadata information from identifier: %s", this.getClass().getName()), e);
        }
    }

    private String sanitizeRegexPattern(String pattern, String delimiter, char qualifier) {
        StringBuilder patterBuilder = new StringBuilder();
        if (RegexSpecialCharacters.contains(delimiter.charAt(0)) || RegexSpecialCharacters.contains(qualifier)) {
            for (char ch : pattern.toCharArray()) {
                if (Character.toString(ch).equalsIgnoreCase(delimiter) || ch == qualifier) {
                    patterBuilder.append("\\");
                }
                patterBuilder.append(ch);
            }
        }
        else patterBuilder.append(pattern);

        return patterBuilder.toString();
    }

    private List<String> getFirstFiftyRecords(BufferedReader bufferedReader) throws IOException {
        String record = "";
        List<String> topFiftyRecords = new LinkedList<>();
        for (int size = 0; (record = bufferedReader.readLine()) != null && size < 50; size++)
            topFiftyRecords.add(record);
        return topFiftyRecords;
    }

    private Integer getDelimiterMaxSplitOccurrence(List<String> topFiftyRecords, String pattern) {
        final int INCREMENT_VALUE = 1;
        Map<Integer, Integer> recordSplitOccurrenceMap = new HashMap<>();

        for(String record : topFiftyRecords) {

            String[] recordArray = record.split(pattern, -1);
            int columnCount = recordArray.length;
            if(columnCount > 1) {
                if(recordSplitOccurrenceMap.get(columnCount) == null) {
                    recordSplitOccurrenceMap.put(columnCount, INCREMENT_VALUE);
                }
                else {
                    int currentCount = recordSplitOccurrenceMap.get(columnCount);
                    recordSplitOccurrenceMap.put(columnCount, ++currentCount);
                }
            }
        }
        if(recordSplitOccurrenceMap.size() > 0) {
            return recordSplitOccurrenceMap.entrySet().stream().sorted(Map.Entry.<Integer,Integer>comparingByValue().reversed()).limit(1).collect(Collectors.toList()).get(0).getValue();
        }
        else {
            return 0;
        }
    }

}
