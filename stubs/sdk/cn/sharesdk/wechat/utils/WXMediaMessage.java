// Stand-in for the WeChat SDK message (cn.sharesdk.wechat.utils.WXMediaMessage): only its media object.
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {
	public IMediaObject mediaObject;

	public interface IMediaObject {
	}
}
