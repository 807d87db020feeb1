/*
 * Runs the example shop. The configuration class supplies the ShopController bean, and main hands
 * an annotation context holding it to a Spring DispatcherServlet that embedded Jetty serves at the
 * root path.
 */
package org.torbelor.example;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.context.support.AnnotationConfigWebApplicationContext;
import org.springframework.web.servlet.DispatcherServlet;

/**
 * Starts the example shop in embedded Jetty, on port 8080 or the one given as first argument:
 * http://localhost:8080/shop
 */
@Configuration
public class ShopExample {

	@Bean
	public ShopController shopController() {
		return new ShopController();
	}

	public static void main(String[] args) throws Exception {
		// The context is not refreshed here; the DispatcherServlet does that when it starts.
		AnnotationConfigWebApplicationContext context = new AnnotationConfigWebApplicationContext();
		context.register(ShopExample.class);
		ServletContextHandler handler = new ServletContextHandler();
		handler.addServlet(new ServletHolder(new DispatcherServlet(context)), "/");
		// A non-numeric first argument fails with NumberFormatException before the server starts.
		Server server = new Server(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		server.setHandler(handler);
		server.start();
		// join blocks main until the server stops.
		server.join();
	}
}
