// Stand-in for Minecraft.
package net.minecraft.world.level.saveddata;

public class WeatherData {
    private boolean raining, thundering;
    private int rainTime, thunderTime, clearWeatherTime;

    public boolean isRaining() { return raining; }
    public void setRaining(boolean raining) { this.raining = raining; }
    public boolean isThundering() { return thundering; }
    public void setThundering(boolean thundering) { this.thundering = thundering; }
    public void setRainTime(int rainTime) { this.rainTime = rainTime; }
    public void setThunderTime(int thunderTime) { this.thunderTime = thunderTime; }
    public void setClearWeatherTime(int clearWeatherTime) { this.clearWeatherTime = clearWeatherTime; }
}
