package im.yixin.sdk.api;

/**
 * 第三方应用与易信通信的接口, 由YXAPIFactory创建
 */
public interface IYXAPI {
}
