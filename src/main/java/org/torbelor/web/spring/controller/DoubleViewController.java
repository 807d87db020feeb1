package org.torbelor.web.spring.controller;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.torbelor.core.data.interfaces.DataBasket;
import org.torbelor.core.exceptions.NotEnoughElementsException;
import org.torbelor.web.helper.CheckMethodes;
import org.torbelor.web.helper.MessagesUtil;
import org.torbelor.web.movestrategies.MoveStrategy;
import org.springframework.context.MessageSource;
import org.springframework.context.MessageSourceAware;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.support.RequestContextUtils;

/**
 * Abstract controller implementation presenting data from a source and destination Resource through an index view.
 * @param <S> Type of source resource
 * @param <D> Type of destination resource
 * define a mapping in your DoubleViewController or override the mapping with its annotations
 *
 */

public abstract class DoubleViewController<S,D> implements MessageSourceAware{

	
	// the logger for this class
	protected Logger log=Logger.getLogger(this.getClass().getName());
	
	
	//resource which is used for caching objects from the source and destination resources
	private DataBasket dataBasket;
	
	//type of move strategy used for moving between sources
	private MoveStrategy moveStrategy;
	
	//source
	private S source;
	
	//destination
	private D destination;
	
	//shows if this DoubleViewController is initialized (that all needed resources are participating)
	private boolean initialized=false;
	

	
	//this requestMapping is used for POST requests
	@RequestMapping(value="",method=RequestMethod.POST)
	ModelAndView indexPost(
			@RequestParam(value="org.torbelor.web.doubleView.param.source",required=false)String[] selSrcItems,
			@RequestParam(value="org.torbelor.web.doubleView.param.destination",required=false)String[] selDestItems,
			@RequestParam(value="org.torbelor.web.doubleView.param.submit",required=false)String button,
			@RequestParam(value="org.torbelor.web.doubleView.param.count",required=false)String number,
			HttpServletRequest request,HttpServletResponse response,
			ModelAndView mav){
		
		// Before initialize has run, nothing is moved; the client is redirected to the request
		// URL, which excludes the query string.
		if(!initialized){
			mav.setViewName("redirect:"+request.getRequestURL());
			return mav;
		}
		
		// Without a submit value, only the index is rendered; count is neither parsed nor used.
		if(button==null){
			return index(mav,request,response);
		}
		
		
		// Always replaced by the parse below or left behind by its early return.
		int count=1;
		
		try{
			// A missing count also lands in the catch, since parsing null throws
			// NumberFormatException; "abc" yields "abc is not a number".
			count=Integer.parseInt(number);
		}
		catch(NumberFormatException nfe){
			log.log(Level.WARNING,"",nfe);
			MessagesUtil.addError(mav,messageSource.getMessage("org.torbelor.web.errors.number.NaN",new String[]{number},"{0} is not a number",RequestContextUtils.getLocale(request)));			
			return index(mav, request, response);
			
		}
		// Stored so the view can show the count again; zero or negative counts still reach the
		// strategy.
		mav.addObject("org.torbelor.web.doubleView.param.count",count);
		
		/*
		 * this try-catch captures the exceptions from the move strategy
		 */
		
		try{
			
			/*
			 * if button is the right button
			 */
			
			if(button.equals(" > ")){
				
				if(selSrcItems!=null){
	
					for(String itemName:selSrcItems){
						//move element from source to destination resource
						try{
							moveStrategy.moveToDestination(source, destination, itemName, dataBasket, count);
						}
						catch(NotEnoughElementsException neee){
							log.log(Level.WARNING,"",neee);
							MessagesUtil.addError(mav,messageSource.getMessage("org.torbelor.web.errors.doubleView.notEnoughElements",new String[]{itemName},"not enough elements named ''{0}''",RequestContextUtils.getLocale(request)));			
						}
					}
				}
				
			}
			/*
			 * if the left button is used
			 */
			else{
				// Any other label moves nothing but still runs postHandle and index.
				if(button.equals(" < ")){
					
					if(selDestItems!=null){
						for(String itemName:selDestItems){
			
							//move element from destination resource to source
							try{
								moveStrategy.moveToSource(source, destination, itemName,dataBasket , count);
							}
							catch(NotEnoughElementsException neee){
								log.log(Level.WARNING,"",neee);
								MessagesUtil.addError(mav,messageSource.getMessage("org.torbelor.web.errors.doubleView.notEnoughElements",new String[]{itemName},"not enough elements named ''{0}''",RequestContextUtils.getLocale(request)));			
	
							}
						
						}
					}
				}
				else{
					log.warning("button not recognized");
				}
			}	
		}
		catch(ClassCastException cce){
			
			// A ClassCastException means the strategy does not fit the resource types; it is
			// logged with their simple names and rethrown, so postHandle and index are skipped.
			log.log(Level.SEVERE,"cannot move from '"+source.getClass().getSimpleName()+"' to '"+destination.getClass().getSimpleName()+"' with '"+moveStrategy.getClass().getSimpleName()+"'",cce);
			throw cce;
		}
		catch(IllegalArgumentException iae){
			// This catch sits outside the loops, so an IllegalArgumentException stops the
			// remaining items; moves already done stay, and every such exception is reported as a
			// non-positive count.
			MessagesUtil.addError(mav, messageSource.getMessage("org.torbelor.web.errors.number.notPositive",new String[]{""+count},"{0} should be positive",RequestContextUtils.getLocale(request)));
			log.log(Level.WARNING,iae.getLocalizedMessage(),iae);			
		}

		// Runs after partial failures too, but not after a rethrown ClassCastException.
		postHandle(mav, request, response);
		
		//give us the same index of the get method
		return index(mav,request,response);
	}
	
	/**
	 * this method is called after moving an object from the source to the destination or vice versa
	 * @param mav
	 * @param request
	 * @param response
	 */
	protected void postHandle(ModelAndView mav, HttpServletRequest request,
			HttpServletResponse response) {
		
		
	}

	/**
	 * implementation of this method shall return the index view for this DoubleViewController
	 * (this index-method's return shall correspond with a GET request)
	 * define a mapping in your DoubleViewController or override the mapping with its annotations
	 * @param mav
	 * @param request
	 * @param response
	 * @return index ModelAndView
	 */
	public abstract ModelAndView index(ModelAndView mav,HttpServletRequest request,HttpServletResponse response);
	
	
	/**
	 * initialize this DoubleViewController
	 * this has to be called before the index() method is called
	 * the index is like the GET request action and is not initialized without the following parameters
	 * (that makes sense, because if no source or destination exists, no index is useful)
	 * @param source
	 * @param destination
	 * @param moveStrategy
	 * @param dataBasket
	 */
	public void initialize(S source, D destination,MoveStrategy moveStrategy, DataBasket dataBasket){
		// Only the first call takes effect; later calls are ignored, so replacing resources
		// afterwards needs the setters, and moveStrategy has none.
		if(!initialized){
			CheckMethodes.checkAttributIsEmptyAndThrowException(source, "you shall set the source attribute");
			CheckMethodes.checkAttributIsEmptyAndThrowException(destination, "you shall set the destination attribute");
			CheckMethodes.checkAttributIsEmptyAndThrowException(moveStrategy, "you shall set the moveStrategy attribute");
			this.source=source;
			this.destination=destination;
			this.moveStrategy=moveStrategy;
			// dataBasket is not checked, so null is accepted.
			this.dataBasket=dataBasket;
			this.initialized=true;
		}
	}
	
	/**
	 * message source used to access messages configured in the .properties file
	 */
	protected MessageSource messageSource;
	
	/**
	 * setter for the messageSource attribute
	 */
	@Override
	public void setMessageSource(MessageSource messageSource) {

		// Spring calls this for MessageSourceAware beans; the error branches of indexPost
		// dereference it.
		this.messageSource=messageSource;
	}
	
	//setter 
	public void setDataBasket(DataBasket dataBasket) {
		// The setters bypass the checks in initialize and leave the initialized flag unchanged.
		this.dataBasket = dataBasket;
	}
	public void setSource(S source) {
		this.source = source;
	}
	public void setDestination(D destination) {
		this.destination = destination;
	}
	
	/**
	 * 
	 * @return the source
	 */
	public S getSource(){
		return this.source;
	}
	
	/**
	 * 
	 * @return the destination
	 */
	public D getDestination(){
		return this.destination;
	}

	
	public DataBasket getDataBasket(){
		return this.dataBasket;
	}
	
}
