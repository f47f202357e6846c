/*
 * Ties a ProgramRepository to the bundle's lifetime: start builds one over the bundle context and
 * publishes it as a service, and stop withdraws that registration.
 */
package com.ur.coreapi.internal;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceRegistration;

import com.ur.coreapi.robot.ProgramRepository;

/**
 * Registers a ProgramRepository service on start and withdraws it on stop.
 */
public class Activator implements BundleActivator {
    /**
     * Handle set by start and used by stop, so stop needs start to have completed first.
     */
    private ServiceRegistration registration;


    /*
     * (non-Javadoc)
     *
     * @see
     * org.osgi.framework.BundleActivator#start(org.osgi.framework.BundleContext
     * )
     */
    @Override
    public void start(BundleContext context) throws Exception {
        // Published under the class name with no service properties.
        registration = context.registerService(ProgramRepository.class.getName(), new ProgramRepository(context), null);
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * org.osgi.framework.BundleActivator#stop(org.osgi.framework.BundleContext
     * )
     */
    @Override
    public void stop(BundleContext context) throws Exception {
        registration.unregister();
    }
}
