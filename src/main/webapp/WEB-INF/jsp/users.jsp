<%@ page contentType="text/html;charset=UTF-8" trimDirectiveWhitespaces="true" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fn" uri="http://java.sun.com/jsp/jstl/functions" %>
<html>
<head><title>webadmin</title></head>
<body>
<p>Signed in as <c:out value="${sessionScope.USERNAME}"/>.</p>
</body>
</html>
