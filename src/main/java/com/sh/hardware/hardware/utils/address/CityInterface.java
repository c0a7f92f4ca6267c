package com.sh.hardware.hardware.utils.address;

/**
 * <p>城市实体类必须实现</p>
 */
public interface CityInterface {

    /**
     *
     * @return 城市名
     */
    String getCityName();
}
