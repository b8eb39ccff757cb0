package com.cytavan.film.vidfour.ads;

/**
 * 广告Dialog关闭通知
 */
public class AdDialogCloseEvent {

}
