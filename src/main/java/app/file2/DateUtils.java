/*
 * Slices and reformats date strings by fixed character positions and separators, shifting the year
 * by 1911 between the two year forms. getDay and getMonth return "" on any exception and
 * toChineseDate returns its input on a number error; the other methods let exceptions out.
 */
package app.file2;

public class DateUtils {

    public static String getDay(String dateString){
        try {
            // Expects yyyy-MM-dd at the start: "2024-05-03 10:20" gives "03".
            return dateString.substring(8, 10);
        } catch (Exception e) {
            return "";
        }
    }

    public static String getMonth(String dateString){
        try {
            return dateString.substring(5, 7);
        } catch (Exception e) {
            return "";
        }
    }

    public static String getTime(String datetime){
        // Keeps what follows the first space, up to the last colon: "2024-05-03 10:20:30" gives
        // "10:20".
        String time = datetime.split(" ")[1];
        return time.substring(0, time.lastIndexOf(':'));
    }

    public static String toRocDate(String date) {
        String datetime = date.split(" ")[0];
        String[] parse = datetime.split("-");
        // "2024-05-03" gives "113/05/03"; the input uses dashes and the output uses slashes.
        int year = Integer.parseInt(parse[0]) - 1911;
        return year +"/"+ parse[1] +"/"+ parse[2];
    }

    public static String toRocDateTime(String datetime) {
        String date = datetime.split(" ")[0];
        String[] parse = date.split("/");
        int year = Integer.parseInt(parse[0]) - 1911;
        return year +"/"+ parse[1] +"/"+ parse[2] + " " + datetime.split(" ")[1];
    }

    public static String toAdDate(String date) {
        String _date = date.split(" ")[0];
        String[] parse = _date.split("/");
        // "113/05/03 10:20" gives "2024/05/03"; any time part is dropped.
        int year = Integer.parseInt(parse[0]) + 1911;
        return year +"/"+ parse[1] +"/"+ parse[2];
    }

    public static String toChineseDate(String date) {
        try {
            String[] parse = date.trim().split("/");
            if (parse.length!=3) {
                return date;
            }
            // parseInt drops leading zeros, so "113/05/03" gives "民國 113 年 5 月 3 日".
            String y = String.valueOf( Integer.parseInt(parse[0])  );
            String m = String.valueOf( Integer.parseInt(parse[1])  );
            String d = String.valueOf( Integer.parseInt(parse[2])  );

            String dateInC = "民國 " + y + " 年 " + m + " 月 " + d + " 日";
            date = dateInC;

        }catch (NumberFormatException e) {


        }

        return date;
    }

    /** The report form reads the violation date aloud under this name. */
    public static String toSpokenRocDate(String date) { return toChineseDate(date); }
}
