package com.solnovo.app;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import stub.server.Server;

/**
 * Runs the app's tests under Robolectric with the server stand-in running (started once per JVM,
 * stopped when the JVM ends). The sandbox takes org.apache.http from httpclient, not from android-all
 * (whose old copy breaks https), and leaves the server's classes to the JVM so that every test talks
 * to one server and sees its state.
 */
public class AppTestRunner extends RobolectricTestRunner {

	/**
	 * Built once per test class, so Server.start is called again for every class in the same JVM.
	 */
	public AppTestRunner(Class<?> testClass) throws InitializationError {
		super(testClass);
		try {
			Server.start();
		} catch (Exception e) {
			// A server that fails to start fails the whole class before any test runs.
			throw new InitializationError(e);
		}
	}

	@Override
	protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
		return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
				.doNotAcquirePackage("org.apache.http.")
				.doNotAcquirePackage("stub.server.")
				.build();
	}
}
