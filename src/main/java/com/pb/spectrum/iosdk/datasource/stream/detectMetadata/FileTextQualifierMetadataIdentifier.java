/*
 * Picks the text qualifier by testing each candidate from the separator manager against up to
 * fifty decoded lines. For each candidate, a regex finds qualified values. The score is how many
 * lines share the most common nonzero match count. The best score, as a whole percentage of the
 * lines read, must exceed 10 for its candidate to be stored. Otherwise "NONE" is stored, which the
 * delimiter identifier treats as no qualifier. IOExceptions are only logged.
 */
package com.pb.spectrum.iosdk.datasource.stream.detectMetadata;

import com.pb.spectrum.iosdk.datasource.util.SeparatorUtil;
import com.pb.spectrum.productsdk.api.separator.Separator;
import com.pb.spectrum.productsdk.api.separator.SeparatorManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class FileTextQualifierMetadataIdentifier implements MetadataIdentifier {
    private Log log = LogFactory.getLog(getClass());
    private SeparatorManager separatorManager;

    public void setSeparatorManager(SeparatorManager separatorManager) {
        this.separatorManager = separatorManager;
    }

    public void prepareMetadata(InputStream inputStream, Map<String, Serializable> fileMetadata) {

        try {

            Map<String, String> textQualifiers = new LinkedHashMap<>();
            List<Separator> separators = separatorManager.getTextQualifiers();
            for(Separator separator: separators)
                textQualifiers.put(separator.getKey().getName(), SeparatorUtil.textQualifierToString(separator.getValue()));

            String encoding = (String) fileMetadata.get(KEY_ENCODING);
            String qualifier = "NONE";
            InputStreamReader inputStreamReader;
            if(null!=encoding)
                inputStreamReader = new InputStreamReader(inputStream, encoding);
            else
                inputStreamReader = new InputStreamReader(inputStream);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);


            List<String> firstFiftyRecords = getFirstFiftyRecords(bufferedReader);
            Map<String, Integer> qualifierMaxOccurrence = new HashMap<>();
            for(Map.Entry<String, String> qualifierEntry: textQualifiers.entrySet()) {
                // Matches a qualified value, allowing backslash-escaped characters inside it
                String pattern =  String.format("%s[^%s\\\\]*(?:\\\\.[^%s\\\\]*)*%s",
                                                qualifierEntry.getValue(), qualifierEntry.getValue(), qualifierEntry.getValue(), qualifierEntry.getValue());
                // The map is keyed by qualifier string, so two managed entries with the same
                // string keep only one score.
                qualifierMaxOccurrence.put(qualifierEntry.getValue(), getQualifierMaxOccurrence(firstFiftyRecords, pattern));
            }
            if (getQualifierPercentage(firstFiftyRecords, qualifierMaxOccurrence) > 10) {
                // Ties on score are broken by HashMap iteration order, which is unspecified.
                qualifier = qualifierMaxOccurrence.entrySet().stream().sorted(Map.Entry.<String,Integer>comparingByValue().reversed()).limit(1).collect(Collectors.toList()).get(0).getKey();
            }
            fileMetadata.put(KEY_QUALIFIER, qualifier);
        }
        catch(IOException e) {
            log.info(String.format("Unable to fetch metadata information from identifier: %s", this.getClass().getName()), e);
        }
    }

    private float getQualifierPercentage(List<String> topFiftyRecords, Map<String, Integer> qualifierMaxOccurrence) {
        // Only the single best score among all candidates counts, not their sum.
        int obtained = qualifierMaxOccurrence.entrySet().stream().sorted(Map.Entry.<String,Integer>comparingByValue().reversed()).limit(1).collect(Collectors.toList()).get(0).getValue();
        int total = topFiftyRecords.size();
        if(0 == total) return 0;
        // Integer division happens before conversion to float. Example: 6 of 50 lines gives 600/50
        // = 12, which passes. 5 of 50 gives exactly 10, which does not.
        return Integer.valueOf(obtained*100 / total);
    }

    private List<String> getFirstFiftyRecords(BufferedReader bufferedReader) throws IOException {
        String record = "";
        List<String> topFiftyRecords = new LinkedList<>();
        // readLine runs before the size test, so a 51st line is read and dropped. Lines split on
        // \n, \r or \r\n, whatever separator was detected.
        for (int size = 0; (record = bufferedReader.readLine()) != null && size < 50; size++)
            topFiftyRecords.add(record);
        return topFiftyRecords;
    }

    /**
     * Builds a histogram from match count to number of lines and returns the largest bucket size,
     * not the count itself. Example: lines with 2, 2, 3 and 0 matches give {2:2, 3:1}, so the
     * result is 2. Lines with no match are ignored, and no matches at all yield 0.
     */
    private Integer getQualifierMaxOccurrence(List<String> topFiftyRecords, String pattern) {
        Pattern p = Pattern.compile(pattern);
        Map<Integer, Integer> recordSplitMap = new HashMap<>();

        for(String record : topFiftyRecords) {

            Matcher match = p.matcher(record);
            int count = 0;
            while(match.find()) count++;

            if(count > 0) {

                if(recordSplitMap.get(count) == null) {
                    recordSplitMap.put(count, 1);
                }
                else {
                    int currentCount = recordSplitMap.get(count);
                    recordSplitMap.put(count, ++currentCount);
                }
            }
        }
        if(recordSplitMap.size() > 0) {
            return recordSplitMap.entrySet().stream().sorted(Map.Entry.<Integer,Integer>comparingByValue().reversed()).limit(1).collect(Collectors.toList()).get(0).getValue();
        }
        else {
            return 0;
        }
    }
}
