package stub.server;

/**
 * Part of the server stand-in (see stubs/server/README.md): one endpoint of the app's API.
 * A class stub.server.api.&lt;Path&gt;&lt;Act&gt; or stub.server.api.&lt;Path&gt; implementing it answers
 * /.../&lt;path&gt;.html (e.g. Login for login.html, FindpassStep1 for findpass.html?act=step1); a path
 * whose file name has no class goes by its first folder (Files for /files/a.jpg).
 */
public interface Endpoint {

	/**
	 * Answers one request: a Map (or List) is sent as JSON, a String as an HTML page, a byte[] as a
	 * file whose type follows the path.
	 */
	Object answer(Request request) throws Exception;
}
