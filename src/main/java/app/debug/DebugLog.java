/*
 * Every logging call first checks the static enabled flag and returns at once when it is false.
 * The non-error tagged levels then drop any tag listed in ignoredTags and, while formatOutput is
 * true, build a "[tag]message" string and discard it. The untagged methods call their tagged forms
 * with a fixed default tag, and logException passes through logExceptionFrom to logError. The
 * array and file helpers first build text or walk a directory, then call the level methods. All
 * state is static, so the flags apply to the whole process.
 */
package app.debug;

import android.widget.Toast;

import java.io.File;

/**
 * 除錯工具
 */
public class DebugLog {
    /**
     * The level methods read this switch first. It starts false, so nothing past that check runs
     * until a caller sets it.
     */
    public static boolean enabled = false;
    public static boolean traceLogging =  true;
    public static boolean fileLogging = true;
    public static boolean networkLogging = true;

    /**
     * Guards only the string building in the non-error levels; logError builds its string whatever
     * this holds.
     */
    private static boolean formatOutput = true;
    /**
     * Each incoming tag is compared against these entries with equals.
     */
    private static String[] ignoredTags = new String[] {"AssersCombine"};
    private static Toast toast = null;

    //region Predicates
    private static boolean isIgnoredTag( String tag )
    {
        // The loop scans the whole array without stopping at a match, so the result is true if any
        // entry equals the tag. A null tag never matches, because equals(null) is false.
        boolean result = false;

        for ( String ignoredTag : ignoredTags )
        {
            if ( ignoredTag.equals(tag) )
            {
                result = true;
            }
        }
        return result;
    }
    //endregion

    public static void logFileTree(String tag, File file, boolean bSubDir){
        // Logs one path: a file's size, or a directory's entry count followed by one line per
        // child. With bSubDir true, each child is passed back in with bSubDir false, so the walk
        // goes at most one level below the given directory. For example, a dir holding sub/a.txt
        // logs dir's count, then sub's count, then a.txt's size. Any exception goes to
        // logException instead of propagating.
        try {
            if(file==null){
                logTraceTagged(tag,"(路徑為空)");
                return;
            }
            // canRead is false for a missing path as well as an unreadable one, so both stop here
            // with the not-found note.
            if(!file.canRead()) {
                logTraceTagged(tag, file.getAbsolutePath() + " (該路徑不存在)");
                return;
            }
            if(file.isDirectory()){
                //檢查資料夾內所有檔案
                File[] subFile = file.listFiles();
                // listFiles returns null when the directory cannot be listed, and that case is
                // logged as empty. A listable empty directory gives a zero-length array and a
                // count of 0 instead.
                if(subFile==null) {
                    logTraceTagged(tag, file.getAbsolutePath() + " (資料夾為空)");
                    return;
                }
                int nSize = subFile.length;
                logVerboseTagged(tag, "資料夾:" + file.getAbsolutePath() + "  檔案數量: " + nSize);
                for(int index=0;index<nSize;++index){
                    File childFile = subFile[index];
                    if(bSubDir){
                        //如果是子資料夾的話，繼續尋找裡面的檔案
                        logFileTree(tag,childFile,false);
                    }else{
                        // Only this branch checks for a null child; the recursive call handles
                        // null in its own first step.
                        if(childFile!=null) {
                            if (childFile.isDirectory()) {
                                int nSubFileSize = 0;
                                File[] subFileList = childFile.listFiles();
                                // A subdirectory that cannot be listed is reported with a count of
                                // 0.
                                if(subFileList!=null){
                                    nSubFileSize = subFileList.length;
                                }
                                logVerboseTagged(tag, "===資料夾:" + childFile.getAbsolutePath() +" 檔案數量: "+nSubFileSize);
                            } else {
                                logWarningTagged(tag,  "===檔案:" + childFile.getAbsolutePath() + "  " + "檔案容量: "+childFile.length()+" Byte" );

                            }
                        }
                    }

                }
            }else{//非資料夾的話
                if(file.exists()) {
                    logWarningTagged(tag, "檔案:" + file.getAbsolutePath() + "  檔案容量: "+ file.length() + " Byte");
                }else{
                    logTraceTagged(tag, file.getAbsolutePath() + " (該檔案不存在)");
                }
            }

        }catch (Exception e){
            logException(e);
        }
        return;
    }

    public static void logDebug( String message )
    {
        if(enabled){
            DebugLog.logTagged("Robin", message);
        }
    }

    public static void logTagged( String tag, String message )
    {
        if ( !enabled )
        {
            return;
        }

        if ( isIgnoredTag(tag) )
        {
            return;
        }

        if ( DebugLog.formatOutput )
        {
            // 只組出訊息字串,不輸出
            new StringBuilder().append("[").append(tag).append("]").append(message);
        }
    }

    public static void logArray( String tag, Object[] array, boolean multiline )
    {
        if ( !enabled )
        {
            return;
        }

        if ( array == null )
        {
            // Passing null on lets logStringArray report the empty case. Null elements stay null
            // and print as "null".
            logStringArray(tag, null, false);
            return;
        }
        String[] strings = new String[array.length];
        for ( int i = 0; i < array.length; i++ )
        {
            Object o = array[i];
            if ( o != null )
            {
                strings[i] = o.toString();
            }
        }

        logStringArray(tag, strings, multiline);
    }

    public static void logStringArray( String tag, String[] strings, boolean multiline )
    {
        if ( !enabled )
        {
            return;
        }

        if ( strings == null )
        {
            logDebug("陣列為空");
            return;
        }

        StringBuffer message = new StringBuffer();

        if ( !multiline )
        {
            message.append("[");
        }

        for ( int i = 0; i < strings.length; i++ )
        {
            String string = strings[i];

            if ( string == null )
            {
                // For example, ["a", null] single-line gives "[a , null , ]" and multiline gives
                // "0 . a , \n1 . null , \n". Every element, the last included, is followed by the
                // separator.
                message.append(multiline ? i + " . " + "null" : "null");
            }
            else
            {
                message.append(multiline ? i + " . " : "");
                message.append(strings[i]);
            }
            message.append(multiline ? " , \n" : " , ");
        }

        if ( !multiline )
        {
            message.append("]");
        }
    }

    public static void  logDirectory(String tag, File directory){
        if ( !enabled )
        {
            return;
        }
        logWarningTagged(tag,   "===============================" + tag +"(Start)" + "=================================================");
        // bSubDir false limits the dump to the directory and its immediate children.
        logFileTree(tag, directory,false);
        logWarningTagged(tag,   "===============================" + tag +"(End)" + "=================================================");
    }

    public static void logException( Exception e )
    {
        if(enabled){
            DebugLog.logExceptionFrom("Robin", e);
        }

    }

    public static void logExceptionFrom( Object from, Exception e )
    {
        // The tag comes from the from argument: null gives the default tag, a String is used as
        // is, and any other object gives its class's simple name, such as "MainActivity" for an
        // instance of MainActivity.
        if ( from == null )
        {
            DebugLog.logError("Robin", e.toString(), e);
        }
        else if ( from instanceof String )
        {
            DebugLog.logError(from.toString(), e.toString(), e);
        }
        else
        {
            DebugLog.logError(from.getClass().getSimpleName(), e.toString(), e);
        }
    }

    //region Info logging
    public static void logInfo( String message )
    {
        if(enabled){
            DebugLog.logInfoTagged("Robin", message);
        }
    }

    public static void logInfoTagged( String tag, String message )
    {
        if ( !enabled )
        {
            return;
        }

        if ( isIgnoredTag(tag) )
        {
            return;
        }

        if ( DebugLog.formatOutput )
        {
            new StringBuilder().append("[").append(tag).append("]").append(message);
        }
    }
    //endregion

    //region Error logging
    public static void logError( String tag, String message, Exception e )
    {
        if ( !enabled )
        {
            return;
        }

        // Unlike the other levels, errors skip both the ignore-list check and the formatOutput
        // check.
        new StringBuilder().append("[").append(tag).append("]").append(message);
    }
    //endregion

    //region Warning logging
    public static void logWarning( String message )
    {
        if(enabled){
            DebugLog.logWarningTagged("Robin", message);
        }
    }

    public static void logWarningTagged( String tag, String message )
    {
        if ( !enabled )
        {
            return;
        }

        if ( isIgnoredTag(tag) )
        {
            return;
        }

        if ( DebugLog.formatOutput )
        {
            new StringBuilder().append("[").append(tag).append("]").append(message);
        }
    }
    //endregion

    public static void logVerbose( String message )
    {
        if(enabled){
            DebugLog.logVerboseTagged("Robin", message);
        }
    }

    public static void logVerboseTagged( String tag, String message )
    {
        if (!enabled) {
            return;
        }

        if (isIgnoredTag(tag)) {
            return;
        }

        if (DebugLog.formatOutput) {
            new StringBuilder().append("[").append(tag).append("]").append(message);
        }
    }

    public static void logTrace( String message )
    {
        if(enabled){
            DebugLog.logTraceTagged("Robin", message);
        }
    }

    public static void logTraceTagged( String tag, String message )
    {
        if ( !enabled )
        {
            return;
        }

        if ( isIgnoredTag(tag) )
        {
            return;
        }

        if ( DebugLog.formatOutput )
        {
            new StringBuilder().append("[").append(tag).append("]").append(message);
        }
    }

    /** The name SafeRouteTable uses for logTagged. */
    public static void run( String tag, String message ) { logTagged( tag, message ); }
}
