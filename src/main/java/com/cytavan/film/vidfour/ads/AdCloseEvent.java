package com.cytavan.film.vidfour.ads;

/**
 * 广告关闭时发布的通知
 */
public class AdCloseEvent {

}
