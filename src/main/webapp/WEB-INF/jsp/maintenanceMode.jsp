<%@ page contentType="text/html;charset=UTF-8" trimDirectiveWhitespaces="true" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fn" uri="http://java.sun.com/jsp/jstl/functions" %>
<html>
<head><title>webadmin: maintenance mode</title></head>
<body>
<h1>Maintenance mode</h1>
<form name="edit" method="post" action="${pageContext.request.contextPath}/runmaintenancemode">
<%@ include file="formFields.jspf" %>
<input type="submit" value="Run maintenance mode"/>
</form>
</body>
</html>
