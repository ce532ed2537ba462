/*
 * Plain weather record with public mutable fields, where toString joins them as pipe-separated
 * key:value pairs and prints null for unset strings.
 */
package unnamed;

public final class WeatherInfo {

    public int timestamp;

    public String temperature;

    public String weatherCode;

    public String weatherMain;

    /**
     * 天气描述
     */
    public String weatherDescription;



    @Override
    public String toString() {
        return  "|date:" + timestamp
                + "|temp:" + temperature
                + "|code:" + weatherCode
                + "|main:" + weatherMain
                + "|des:" + weatherDescription;
    }
}
